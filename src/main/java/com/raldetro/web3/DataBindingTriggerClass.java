/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.raldetro.web3;

public class DataBindingTriggerClass {
}
