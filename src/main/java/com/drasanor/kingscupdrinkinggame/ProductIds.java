/*
 * Holds six product id strings as one constant array, reachable through the interface.
 */
package com.drasanor.kingscupdrinkinggame;

public interface ProductIds {
    String[] productIds = {"remove_ads", "gametype_all_rules", "gametype_sexy_rules", "gametype_college_rules", "gametype_wild_rules", "gametype_absurd_rules"};
}
