package com.meldavik.kusdom.model.bean;

/**
 * An entry of common/datas create_filiter. No caller reads its fields.
 */
public class CreateFiliter {
}
