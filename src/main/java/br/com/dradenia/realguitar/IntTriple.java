/*
 * Holds three int values that start at zero and that same-package code reads and writes directly.
 */
package br.com.dradenia.realguitar;

public final class IntTriple  {
	int firstValue = 0;
	int secondValue = 0;
	int thirdValue = 0;
}
