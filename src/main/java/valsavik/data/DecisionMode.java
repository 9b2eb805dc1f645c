package valsavik.data;

/**
 * All supported decision modes are listed here.
 *
 */
public enum DecisionMode
    {
    /**
     * Same names as the RANDOM, STATIC, CLEVER values listed for DECISIONMODE.
     */
    RANDOM,
    STATIC,
    CLEVER;
    }
