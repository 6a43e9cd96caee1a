/*
 * Produces names meant to differ between calls: a new empty file named by the lowest unused
 * number, and a string built from random characters and the current time.
 */
package com.dorralio.naturaltreatment.utility;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class UniqueStuff
{
    public static File createUniqueFile()
    {
        int i = 0;
        String filename = Integer.toString(i);

        // A bare name resolves against the process working directory. The loop counts up from "0"
        // until a name is free.
        File f = new File(filename);

        while (f.exists())
        {
            i ++;
            filename = Integer.toString(i);
            f = new File(filename);
        }

        try
        {
            // A failure here is only printed, and the File is returned anyway.
            f.createNewFile();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return f;
    }

    public static String createUniqString ()
    {
        long millis = System.currentTimeMillis();

        String datetime = new Date().toGMTString();
        datetime = datetime.replace (" ", "");
        datetime = datetime.replace (":", "");

        String rndchars = "";
        try
        {
            rndchars = RandomStringGenerator.generateRandomString(5, RandomStringGenerator.Mode.ALPHANUMERIC);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Gives five alphanumeric characters, "_", the GMT date with spaces and colons removed,
        // "_", then epoch milliseconds. If generation throws, the prefix is empty and the string
        // starts with "_".
        return rndchars + "_" + datetime + "_" + millis;
    }
}
