// Stand-in for the repository's client library (see README): the factory of lists, properties,
// ids and times.
package com.seldevia.com;

import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.IDfTime;

public class DfClientX extends DfObject implements IDfClientX
{
    public IDfList getList()
    {
        return new DfList();
    }

    public IDfProperties getProperties()
    {
        return new DfProperties();
    }

    public IDfId getId(String id)
    {
        return new DfId(id);
    }

    public IDfTime getTime(String text, String pattern)
    {
        return new DfTime(text, pattern);
    }
}
