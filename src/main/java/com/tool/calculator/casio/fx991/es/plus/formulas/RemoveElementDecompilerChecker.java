package com.tool.calculator.casio.fx991.es.plus.formulas;

import java.util.List;
import java.util.Random;

public class RemoveElementDecompilerChecker<T> 
{
    private final String packageName;

    private final List<T> target;

    public RemoveElementDecompilerChecker(String packageName, List<T> target) {
        this.packageName = packageName;
        this.target = target;
    }

    public List<T> removeRandomElements()
    {
        if (new DecompileChecker().isDecompiled(packageName))
        {
            Random r = new Random();
            int size = target.size();
            if (size <= 0)
            {
                return target;
            }
            // End is size-3 to size; for example, size 10 with nextInt giving 1 makes end 8, which
            // clears indices 1 to 7 and leaves three elements. With size 3 the end can be 0, which
            // removeRange rejects.
            return removeRange(1, size - 4 + (r.nextInt(4) + 1));
        }

        return target;
    }

    public List<T> removeRange(int start, int end)
    {
        if (new DecompileChecker().isDecompiled(packageName))
        {
            // Out-of-range or reversed bounds return the list unchanged instead of letting subList
            // throw.
            if (start >= target.size()) return target;
            if (start > end) return target;
            if (end > target.size()) return target;
            target.subList(start, end).clear();
        }

        return target;
    }
}
