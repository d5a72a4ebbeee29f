/*
 * Stand-in for the Baidu map SDK's marker image (com.baidu.mapapi.map.BitmapDescriptor); nothing is
 * drawn.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}
