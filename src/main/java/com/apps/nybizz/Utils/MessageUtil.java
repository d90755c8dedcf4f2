/*
 * Keeps one process-wide list of message strings that callers read and change directly.
 */
package com.apps.nybizz.Utils;

import java.util.ArrayList;
import java.util.List;

public class MessageUtil {
    private static final List<String> messageListBeanList = new ArrayList<>();

    /**
     * Returns the live list itself. Clearing it in place keeps any references already handed out
     * valid.
     */
    public static List<String> getMessageListBeanList() {
        return messageListBeanList;
    }

    public static void cleanMessageListBeanList() {
        messageListBeanList.clear();
    }
}
