/*
 * Personal notification kinds; only a password status change is listed.
 */
package org.alnovel.model.messaging.notifications;

public enum PersonalNotificationType {
    PASSWORD_STATUS_CHANGED
}
