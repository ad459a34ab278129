package com.meldavik.kusdom.repository;

/**
 * 应用设置；由 PersistenceProvider 以单例注入各控制器
 */
public class SettingManager {
}
