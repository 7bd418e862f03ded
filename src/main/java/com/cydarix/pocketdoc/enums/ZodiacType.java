/*
 * Names the twelve zodiac animals in traditional order, starting with Rat.
 */
package com.cydarix.pocketdoc.enums;

public enum ZodiacType {
	Rat,Ox,Tiger,Hare,Dragon,Snake,Horse,Sheep,Monkey,Cock,Dog,Boar
}
