/*
 * Defines three distinct int codes for a locating state, plus a source-retention annotation,
 * LocateStatus, that has no members.
 */
package com.bean.user;

import com.bean.Entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState extends Entity {

    public static final int LOCATING = 123;
    public static final int SUCCESS  = 132;
    public static final int FAILURE  = 321;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocateStatus {

    }


}
