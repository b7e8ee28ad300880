/*
 * Keeps only gender, birthday and the child-directed flag. AdMob's builder also takes keywords,
 * location and other targeting.
 */
package com.google.android.gms.ads;

import java.util.Date;

/** Stand-in for AdMob's ad request: the targeting that a load carries. */
public final class AdRequest {

    private final int gender;
    private final Date birthday;
    private final Boolean childDirected;

    private AdRequest(Builder builder) {
        gender = builder.gender;
        birthday = builder.birthday;
        childDirected = builder.childDirected;
    }

    @Override
    public String toString() {
        return "gender " + gender + ", birthday " + birthday + ", child-directed " + childDirected;
    }

    public static final class Builder {

        private int gender;
        private Date birthday;
        private Boolean childDirected;

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
