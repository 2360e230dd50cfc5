/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixmelio.information.patch;

public class PatchManipulateImp {

}
