/*
 * Picks an avatar drawable from isMale and age: under 13 a child, 13 to 59 an adult, 60 or more an
 * older adult.
 */
package app.util;

import com.valnozo.totality.R;

public class AvatarHelper {

    public static int getAvatar(boolean isMale, int age) {
        if (age < 13) {
            return isMale ? R.drawable.avatar_boy : R.drawable.avatar_girl;
        } else if (age < 60) {
            return isMale ? R.drawable.avatar_man : R.drawable.avatar_woman;
        }
        return isMale ? R.drawable.avatar_old_man : R.drawable.avatar_old_woman;
    }
}
