/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.norvivel.schoolmanagerteacher;

public class DataBindingTriggerClass {
}
