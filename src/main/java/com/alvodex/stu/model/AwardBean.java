/*
 * Holds the gem and gold rewarded for a course as primitive longs, each 0 until set or read from
 * JSON.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**"courseReward": {
 "gem": 120,
 "gold": 240
 }
 */

public class AwardBean implements Serializable{
    /**
     * gem : 120
     * gold : 240
     */

    public long gem;
    public long gold;

    public long getGem() {
        return gem;
    }

    public long getGold() {
        return gold;
    }

    public void setGem(long gem) {
        this.gem = gem;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }
}
