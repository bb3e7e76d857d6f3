/*
 * Turns each connectivity broadcast into one yes-or-no answer for every registered listener.
 * Listeners are added with addListener and called in turn on every onReceive, even when the state
 * has not changed since the last broadcast. The receiver must be registered for the broadcast
 * elsewhere before any listener hears anything.
 */
package upapp.com.mytube.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Receives CONNECTIVITY_ACTION and tells every listener whether the active network is connected.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * A HashSet, so adding the same listener twice keeps one copy, and the order in which
     * listeners are told is not fixed.
     */
    private final Set<NetworkStateReceiverListener> listeners = new HashSet<>();

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected, as does a network that
        // exists but is still connecting.
        boolean connected = activeNetwork != null && activeNetwork.isConnected();
        for (NetworkStateReceiverListener listener : listeners) {
            // Each listener gets exactly one of the two calls per broadcast.
            if (connected) listener.networkAvailable();
            else listener.networkUnavailable();
        }
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
