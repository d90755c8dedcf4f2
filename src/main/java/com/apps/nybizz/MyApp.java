/*
 * Keeps the Application instance in a static field and creates the ChatManager in onCreate; the()
 * returns null before onCreate has run, and LiveActivity reaches the RTM client through it.
 */
package com.apps.nybizz;

import android.app.Application;

import com.apps.nybizz.rtmtutorial.ChatManager;

public class MyApp extends Application {
    private static MyApp sInstance;
    private ChatManager mChatManager;

    public static MyApp the() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mChatManager = new ChatManager();
    }

    public ChatManager getChatManager() {
        return mChatManager;
    }
}
