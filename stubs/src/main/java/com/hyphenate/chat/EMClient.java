// Stand-in for the Hyphenate IM client SDK: the client. It signs in and out at the stand-in IM
// server (/im/login, /im/logout, /im/register) and, while signed in, a daemon thread polls
// /im/poll about every 500 ms and hands what arrives to the chat manager's listeners on that thread.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class EMClient {
    private static final String TAG = "EMClient";
    private static final long POLL_INTERVAL_MS = 500;
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    // Login, logout and sends run one after another on this thread; their callbacks come from it.
    final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "EMClient-worker");
            t.setDaemon(true);
            return t;
        }
    });
    volatile String currentUser;
    private volatile Thread poller;
    private boolean connected;
    private Context context;
    private EMOptions options;
    private boolean debugMode;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context;
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * Returns at once; the server's answer comes to callback on the client's worker thread.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        worker.execute(new Runnable() {
            public void run() {
                try {
                    EMHttp.post("login", EMHttp.USER_AUTHENTICATION_FAILED, "user", username, "password", password);
                } catch (HyphenateException e) {
                    log("login of " + username + " failed: " + e.getMessage());
                    callback.onError(e.getErrorCode(), e.getMessage());
                    return;
                }
                startSession(username);
                setConnected(true, 0);
                callback.onSuccess();
            }
        });
    }

    /**
     * Blocking; 0 on success, else the error code.
     */
    public int logout(boolean unbindToken) {
        try {
            endSession();
            return 0;
        } catch (HyphenateException e) {
            return e.getErrorCode();
        }
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        worker.execute(new Runnable() {
            public void run() {
                try {
                    endSession();
                } catch (HyphenateException e) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                    return;
                }
                callback.onSuccess();
            }
        });
    }

    /**
     * Blocking: registers the account at the IM server.
     */
    public void createAccount(String username, String password) throws HyphenateException {
        EMHttp.post("register", EMHttp.GENERAL_ERROR, "user", username, "password", password);
    }

    private void startSession(final String username) {
        currentUser = username;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                poll(username);
            }
        }, "EMClient-poll");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    private void endSession() throws HyphenateException {
        String username = currentUser;
        currentUser = null;
        poller = null;
        synchronized (this) {
            connected = false;
        }
        if (username != null) {
            EMHttp.post("logout", EMHttp.GENERAL_ERROR, "user", username);
        }
    }

    // Runs until another login or a logout replaces this thread as the poller.
    private void poll(String username) {
        Thread self = Thread.currentThread();
        while (poller == self) {
            try {
                Object data = EMHttp.post("poll", EMHttp.GENERAL_ERROR, "user", username);
                setConnected(true, 0);
                chatManager.receive(data);
            } catch (HyphenateException e) {
                setConnected(false, e.getErrorCode());
            } catch (RuntimeException e) {
                // A failing listener does not stop the client.
                Log.e(TAG, "message listener failed", e);
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // Tells the connection listeners only when the state changes.
    private void setConnected(boolean up, int error) {
        synchronized (this) {
            if (connected == up) {
                return;
            }
            connected = up;
        }
        log(up ? "connected" : "disconnected, error " + error);
        for (EMConnectionListener listener : connectionListeners) {
            if (up) {
                listener.onConnected();
            } else {
                listener.onDisconnected(error);
            }
        }
    }

    private void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
