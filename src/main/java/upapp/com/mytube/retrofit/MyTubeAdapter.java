/*
 * Builds the Retrofit 1 client for the Service interface once per process, against
 * ClientConf.BASE_URL_YOUTUBE, and exposes it through the public service field of a singleton.
 * Responses and request bodies go through one Gson that reads dates from numbers and skips
 * transient fields.
 */
package upapp.com.mytube.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Date;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import upapp.com.mytube.utility.ClientConf;

public class MyTubeAdapter {
    public Service service;
   private static final MyTubeAdapter ourInstance = new MyTubeAdapter();

    public static MyTubeAdapter getInstance() {
        return ourInstance;
    }

    private MyTubeAdapter() {


        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // The JSON number is read as milliseconds since the epoch, e.g. 1500 gives a time
                // 1.5 seconds after it; a value that is not a number throws.
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        });
        // Fields marked transient are left out both when parsing and in the JSON sent with @Body
        // requests.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.TRANSIENT);
        Gson gson = gsonBuilder.setPrettyPrinting().create();

        // FULL logging writes the headers and bodies of every request and response to the log.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setConverter(new GsonConverter(gson))
                .setEndpoint(ClientConf.BASE_URL_YOUTUBE)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();

        service = restAdapter.create(Service.class);

    }

    private static RequestInterceptor getRequestInterceptor() {
        // The returned interceptor leaves each request as it is.
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {

            }
        };
    }
}
