/*
 * Declares three run modes and a constant that picks the one in use.
 */
package com.melleria.linmen.config;

public final class LinMenConfig {
    public static enum Config {SIT, PRE, PRD}  // 系统当前的运行模式

    public static final Config environment = Config.PRD;  // 当前的运行状态为正式
}
