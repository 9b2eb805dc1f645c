package valsavik.data;

/**
 * All supported case studies are listed here.
 *
 */
public enum CaseStudy
    {
    /**
     * Inserting a constant here shifts ordinal() of every later one.
     */
    LEIPZIG,
    LEIPZIGHALLE,
    MANCHESTER,     // Greater Manchester
    GRID3BY3,
    GRID30BY30;
    }
