/*
 * Maps each runtime permission the app uses to its Manifest string, and groups related permissions
 * under Group for requests made together.
 */
package com.obribex.permission;

import android.Manifest;

/**
 * Runtime permissions the app asks for, with their groups.
 */
public enum Permission {
    CAMERA(Manifest.permission.CAMERA),
    LOCATION_COARSE(Manifest.permission.ACCESS_COARSE_LOCATION),
    LOCATION_FINE(Manifest.permission.ACCESS_FINE_LOCATION),
    MICROPHONE_RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    PHONE_READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    SMS_READ(Manifest.permission.READ_SMS),
    SMS_RECEIVE(Manifest.permission.RECEIVE_SMS),
    STORAGE_READ(Manifest.permission.READ_EXTERNAL_STORAGE),
    STORAGE_WRITE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    private final String permission;

    Permission(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    public enum Group {
        /**
         * Qualified, because inside Group the plain name CAMERA means Group.CAMERA itself.
         */
        CAMERA(Permission.CAMERA),
        LOCATION(LOCATION_COARSE, LOCATION_FINE),
        MICROPHONE(MICROPHONE_RECORD_AUDIO),
        PHONE(PHONE_READ_PHONE_STATE),
        SMS(SMS_READ, SMS_RECEIVE),
        STORAGE(STORAGE_READ, STORAGE_WRITE);

        private final Permission[] group;

        Group(Permission... group) {
            this.group = group;
        }

        /**
         * Returns the stored array itself, so changes by a caller alter the group.
         */
        public Permission[] getGroup() {
            return group;
        }
    }
}
