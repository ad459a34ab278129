package com.meldavik.kusdom.module.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

// 数据库使用
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ForDatabase {
}
