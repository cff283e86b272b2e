/*
 * Serializable entity base whose TAG holds the runtime subclass's simple name.
 */
package com.f.a.base;

import java.io.Serializable;

/**
 * 实体基类<br>
 */
public abstract class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    protected String TAG = getClass().getSimpleName();
}
