/*
 * Stand-in for Fast Android Networking's request priority; OkHttp runs every request alike.
 */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
