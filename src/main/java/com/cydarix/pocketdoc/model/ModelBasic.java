package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * Innermost level of the ModelTop / ModelMiddle nesting; nothing reads its members.
 */
public class ModelBasic implements Serializable {
}
