// Stand-in for the repository's client library (see README): the base of its objects, with no
// behaviour of its own.
package com.seldevia.fc.common;

public class DfObject
{
}
