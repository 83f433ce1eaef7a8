// Stand-in for the repository's client library (see README): the factory of lists, properties,
// ids and times.
package com.seldevia.com;

import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.IDfTime;

public interface IDfClientX
{
    public IDfList getList();

    public IDfProperties getProperties();

    public IDfId getId(String id);

    public IDfTime getTime(String text, String pattern);
}
