/*
 * Stand-in for the Baidu map SDK's map move (com.baidu.mapapi.map.MapStatusUpdate); nothing is drawn.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
}
