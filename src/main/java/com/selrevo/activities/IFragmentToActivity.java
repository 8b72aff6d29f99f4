/*
 * Declares two host callbacks: one without arguments, one taking a message string.
 */
package com.selrevo.activities;

public interface IFragmentToActivity {
    public void communicateToFragment2();
    public void showToast(String message);
}
