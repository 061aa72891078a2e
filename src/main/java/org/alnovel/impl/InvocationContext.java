/*
 * Keeps one session per thread, which service code reads instead of having it passed along.
 */
package org.alnovel.impl;

import org.alnovel.impl.access.SessionData;

/**
 * Holds the session of the current invocation, bound to the thread by the InvokerHandler.
 */
public class InvocationContext {
    private static final ThreadLocal<SessionData> SESSION_DATA = new ThreadLocal<>();

    public static SessionData getSessionData() {
        return SESSION_DATA.get();
    }

    /**
     * Package-private, so only classes of this package, such as InvokerHandler, can bind a
     * session.
     */
    static void setSessionData(SessionData sessionData) {
        SESSION_DATA.set(sessionData);
    }
}
