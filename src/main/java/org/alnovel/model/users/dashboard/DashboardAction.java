/*
 * Actions a product can offer on the dashboard, kept as a list in the product's settings.
 */
package org.alnovel.model.users.dashboard;

public enum DashboardAction {
    SEARCH_USERS, REGISTER_USER, SEARCH_ADS, ACCOUNT_INFO, PAYMENT_USER_TO_USER, PLACE_AD, PLACE_WEBSHOP_AD, ACCOUNT_INFO_SYSTEM
}
