// Stand-in for the repository's client library (see README): a date and time read from text by a
// pattern of the tokens mm, dd, yyyy, hh, mi and ss; text that does not fit is the null date.
package com.seldevia.fc.common;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DfTime extends DfObject implements IDfTime
{
    public static final String DEFAULT_PATTERN = "mm/dd/yyyy hh:mi:ss";
    private static final String[] TOKENS = { "yyyy", "mm", "dd", "hh", "mi", "ss" };

    /**
     * Year, month, day, hour, minutes and seconds, in the order of TOKENS; all zero for the null
     * date.
     */
    private int[] m_fields = new int[TOKENS.length];

    public DfTime(String text, String pattern)
    {
        Vector order = new Vector();
        Matcher matcher = Pattern.compile(render(pattern, order)).matcher(text.trim());
        if (matcher.matches())
        {
            for (int i = 0; i < order.size(); i++)
            {
                m_fields[((Integer) order.elementAt(i)).intValue()] = Integer.parseInt(matcher.group(i + 1));
            }
            try
            {
                LocalDateTime.of(m_fields[0], m_fields[1], m_fields[2], m_fields[3], m_fields[4], m_fields[5]);
            }
            catch (DateTimeException badDate)
            {
                m_fields = new int[TOKENS.length];
            }
        }
    }

    public int getYear()
    {
        return m_fields[0];
    }

    public int getMonth()
    {
        return m_fields[1];
    }

    public int getDay()
    {
        return m_fields[2];
    }

    public int getHour()
    {
        return m_fields[3];
    }

    public int getMinutes()
    {
        return m_fields[4];
    }

    public int getSeconds()
    {
        return m_fields[5];
    }

    public String asString(String pattern)
    {
        return (m_fields[1] == 0 ? "nulldate" : render(pattern, null));
    }

    /**
     * With order, the pattern as a regular expression, each token's index added to order; without,
     * this time written by the pattern. Null, "" and "DEFAULT" stand for the default pattern.
     */
    private String render(String pattern, Vector order)
    {
        if (pattern == null || pattern.length() == 0 || pattern.equals("DEFAULT"))
        {
            pattern = DEFAULT_PATTERN;
        }
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < pattern.length(); )
        {
            int t = 0;
            while (t < TOKENS.length && !pattern.startsWith(TOKENS[t], i))
            {
                t++;
            }
            if (t == TOKENS.length)
            {
                String c = pattern.substring(i, i + 1);
                out.append(order != null ? Pattern.quote(c) : c);
                i++;
            }
            else
            {
                if (order != null)
                {
                    out.append(t == 0 ? "(\\d{4})" : "(\\d{1,2})");
                    order.addElement(Integer.valueOf(t));
                }
                else
                {
                    String field = "000" + m_fields[t];
                    out.append(field.substring(field.length() - TOKENS[t].length()));
                }
                i += TOKENS[t].length();
            }
        }
        return out.toString();
    }
}
