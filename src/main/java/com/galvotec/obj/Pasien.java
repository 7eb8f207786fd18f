/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.galvotec.obj;

public class Pasien {
}
