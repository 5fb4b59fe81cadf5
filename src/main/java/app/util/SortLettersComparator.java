/*
 * Orders chat users by sort letters: equal letters tie, "@" sorts before all others, "#" after all
 * others, and the rest compare as strings, for example "@" < "A" < "Z" < "#". A null sort letter
 * throws.
 */
package app.util;

import app.model.EMChatUser;

import java.util.Comparator;

/**
 * 按 sort_letters 比较，"@" 排在最前，"#" 排在最后
 */

public class SortLettersComparator  implements Comparator<EMChatUser> {

    @Override
    public int compare(EMChatUser lhs, EMChatUser rhs) {
        if(lhs.getSort_letters().equals(rhs.getSort_letters())){
            return 0;
        }else if(lhs.getSort_letters().equals("@")
                || rhs.getSort_letters().equals("#")){
            return -1;
        }else if(lhs.getSort_letters().equals("#")
                || rhs.getSort_letters().equals("@")){
            return 1;
        }else{
            return lhs.getSort_letters().compareTo(rhs.getSort_letters());
        }
    }

}
