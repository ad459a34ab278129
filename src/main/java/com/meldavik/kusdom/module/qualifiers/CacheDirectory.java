package com.meldavik.kusdom.module.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 缓存目录
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface CacheDirectory {
}
