/*
 * Keeps one process-wide wrapper around the Hyphenate EMClient. init configures the SDK once, and
 * only in the app's main process. The other methods forward login, logout, registration, listener
 * setup and data loading to the SDK. Login and loading run on new threads and return at once, so
 * their outcome is seen only through the caller's callback. Registration instead blocks on its
 * worker thread, which writes registerResult for register to return.
 */
package com.quavalia.digangchedriver.system.chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Process;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EmClientManager {
    private static EmClientManager instance;
    Context context;
    /**
     * Created with the instance, so it binds to the looper of the thread that first calls
     * getInstance, and that thread must have a looper.
     */
    private Handler handler = new ClientHandler(this);
    private boolean initialized = false;
    /**
     * Written by RegisterTask on its worker thread and read by register after join, which makes
     * the write visible without extra synchronization.
     */
    boolean registerResult;

    private EmClientManager() {
    }

    /**
     * Returns null when no running process has this pid.
     */
    private String getProcessName(Context context, int pid) {
        for (ActivityManager.RunningAppProcessInfo appProcess : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static synchronized EmClientManager getInstance() {
        if (instance == null) {
            instance = new EmClientManager();
        }
        return instance;
    }

    /**
     * The context is wrapped in a ConnectionListener that casts it to Activity only when the SDK
     * reports a connection change, so a non-Activity context fails then, not here.
     */
    public void addConnectionListener(Context context) {
        EMClient.getInstance().addConnectionListener(new ConnectionListener(context));
    }

    public void addConnectionListener(EMConnectionListener listener) {
        EMClient.getInstance().addConnectionListener(listener);
    }

    // Initializes the SDK only once and only in the app's main process.
    public synchronized boolean init(Context context) {
        boolean succeed = true;
        if (!this.initialized) {
            // Stored before the process check, so a call from another process still replaces it
            // while initialized stays false and a later call can retry.
            this.context = context;
            EMOptions options = new EMOptions();
            options.setAcceptInvitationAlways(false);
            // With auto-login off, login must be called explicitly after init.
            options.setAutoLogin(false);
            options.setRequireDeliveryAck(false);
            options.setRequireAck(true);
            String processAppName = getProcessName(context, Process.myPid());
            // A secondary process whose name adds a suffix to the package name fails this test,
            // and so does a pid missing from the running list, which gives null.
            if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
                succeed = false;
            } else {
                EMClient.getInstance().init(context, options);
                EMClient.getInstance().setDebugMode(true);
                this.initialized = true;
            }
        }
        // Also true when an earlier call already initialized the SDK.
        return succeed;
    }

    public void initPre(Context context) {
        String processAppName = getProcessName(context, Process.myPid());
        if (processAppName != null && !processAppName.equalsIgnoreCase(context.getPackageName())) {
        }
    }

    public void loadAllConversations() {
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    public void loadAllGroups() {
        EMClient.getInstance().groupManager().loadAllGroups();
    }

    public void loadAllGroupsAndConversations() {
        new Thread(new LoadDataTask(this)).start();
    }

    public void login(String userId, String password, EMCallBack emCallBack) {
        new Thread(new LoginTask(this, userId, password, emCallBack)).start();
    }

    public void logout() {
        EMClient.getInstance().logout(true);
    }

    public void logout(EMCallBack emCallBack) {
        EMClient.getInstance().logout(true, emCallBack);
    }

    /**
     * Blocks until the worker thread has registered the account, so the result is the real outcome.
     */
    public boolean register(String userid, String password, Activity activity) {
        // Reset first so a true left by an earlier registration cannot leak into this call's
        // result.
        this.registerResult = false;
        Thread thread = new Thread(new RegisterTask(this, userid, password, activity));
        thread.start();
        try {
            // If the wait is interrupted, the method returns whatever registerResult holds at that
            // moment, usually false, even if the worker later succeeds.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return this.registerResult;
    }
}
