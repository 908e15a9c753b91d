/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.tordezo.baselib;

public class BaseActivity {
}
