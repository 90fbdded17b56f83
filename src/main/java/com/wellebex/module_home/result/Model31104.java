/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.wellebex.module_home.result;

public class Model31104  {
}
