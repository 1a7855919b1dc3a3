/*
 * Declares an empty class with no fields or methods.
 */
package com.example.healthdemo;

public class CustomhomeInfo {
}
