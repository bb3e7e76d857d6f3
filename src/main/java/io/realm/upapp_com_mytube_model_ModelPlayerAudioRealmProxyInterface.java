package io.realm;

/**
 * The field accessors of ModelPlayerAudio, through which a Realm proxy takes over its storage.
 */
public interface upapp_com_mytube_model_ModelPlayerAudioRealmProxyInterface {
    /**
     * Each stored field has one realmGet$/realmSet$ pair named after the field itself.
     */
    String realmGet$urlStreaming();

    void realmSet$urlStreaming(String urlStreaming);

    String realmGet$autore();

    void realmSet$autore(String autore);

    String realmGet$urlImmagine();

    void realmSet$urlImmagine(String urlImmagine);

    String realmGet$title();

    void realmSet$title(String title);
}
