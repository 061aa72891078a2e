/*
 * Runs actions with a given session bound on the thread through InvocationContext, and restores
 * whatever was bound before. It can also wrap the action in a Spring transaction.
 * runAsInTransaction passes its transaction template into runAs, so the session is bound before
 * the transaction begins and stays bound until it has committed.
 */
package org.alnovel.impl;

import java.util.concurrent.Callable;

import org.alnovel.impl.access.SessionData;
import org.alnovel.model.utils.TransactionLevel;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

@Component
public class InvokerHandler {
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Runs the action with the given session, then restores the previous one. A checked exception of the action is
     * rethrown wrapped in an IllegalStateException.
     */
    public <T> T runAs(SessionData sessionData, Callable<T> action) {
        // Saved so that nested calls restore the outer session instead of clearing it; it may be
        // null.
        SessionData previous = InvocationContext.getSessionData();
        InvocationContext.setSessionData(sessionData);
        try {
            return action.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            // Runs on success and on failure alike, so the thread never keeps this session after
            // the call.
            InvocationContext.setSessionData(previous);
        }
    }

    /**
     * Runs the action with the given session in one transaction, which is rolled back, without an exception, when the
     * action marks it rollback-only.
     */
    public <T> T runAsInTransaction(SessionData sessionData, TransactionLevel level, TransactionCallback<T> action) {
        TransactionTemplate template = new TransactionTemplate(transactionManager);
        // Any other level gives a writable transaction.
        template.setReadOnly(level == TransactionLevel.READ_ONLY);
        return runAs(sessionData, () -> template.execute(action));
    }
}
