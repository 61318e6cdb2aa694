/*
 * Fills a table, sized to the number of ViewMode values, with 1 at slot SEARCH - 1 and 2 at slot
 * DEFAULT - 1; all other slots stay 0.
 */
package com.drarino.wencang.article;

final class ViewTypeIndexMap
{
    static final int[] viewTypeOrdinals = new int[ViewMode.values().length];

    static
    {
        // Each assignment has its own NoSuchFieldError catch, so a missing constant leaves only
        // its own slot at 0 and class loading still completes.
        try
        {
            viewTypeOrdinals[ViewMode.SEARCH - 1] = 1;
        }
        catch(NoSuchFieldError ignored)
        {
        }
        try
        {
            viewTypeOrdinals[ViewMode.DEFAULT - 1] = 2;
        }
        catch(NoSuchFieldError ignored)
        {
        }
    }
}
