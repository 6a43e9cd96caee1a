/*
 * Reads and writes text and JPEG files in one app folder on external storage, whose name comes
 * from a string resource. Each file method builds its path through getFile, which creates that
 * folder when needed, so callers pass bare file names. Failures are logged or printed, not thrown,
 * so callers get an empty buffer or an unwritten file rather than an exception.
 */
package com.dorralio.naturaltreatment.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.dorralio.naturaltreatment.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileIO
{
    /**
     * Replaces any existing file with the builder's text. The writer is closed in finally even
     * when the write fails.
     */
    public static void writeToFile(Context context, StringBuilder data, String file_name)
    {

        File f = new File(FileIO.getFile(context), file_name);

        try
        {
            FileWriter writer = new FileWriter(f);
            try
            {
                writer.write(data.toString());
            }
            finally
            {
                writer.close();
            }
        }
        catch (FileNotFoundException e)
        {
            Log.e("File IO", "File not found: " + e.toString());
        }
        catch (IOException e)
        {
            Log.e("File IO", "Can not read file: " + e.toString());
        }
    }

    public static File getFile(Context context)
    {

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + context.getString(R.string.app_id_sd_card_folder_name));

        // Creates the folder and any missing parents on each call; when they already exist nothing
        // changes.
        dir.mkdirs();
        return dir;
    }

    public static boolean exists(Context context, String file_name)
    {
        File f = new File(FileIO.getFile(context), file_name);
        return f.exists();
    }

    public static File writeBitmap(Context context, String file_name, Bitmap bitMap)
    {
        // The suffix is added here, so callers pass the name without an extension. It names the
        // JPEG data written below.
        file_name += ".jpg";
        File f = new File(FileIO.getFile(context), file_name);

        // Any older file of the same name is removed before the new image is written.
        if (f.exists ())
        {
            f.delete ();
        }

        try
        {
            FileOutputStream fos = new FileOutputStream(f);
            try
            {
                // Quality 90 on the 0 to 100 JPEG scale.
                bitMap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

                fos.flush();
            }
            finally
            {
                fos.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The File is returned even when writing failed, so it may be missing or partly written.
        return f;
    }

    /**
     * Lines are joined with no separator, because readLine strips line endings: "a\nb" comes back
     * as "ab". A missing file yields an empty builder.
     */
    public static StringBuilder readFromFile(Context context, String file_name)
    {
        StringBuilder aBuffer = new StringBuilder("");
        File f = new File(FileIO.getFile(context), file_name);

        try
        {
            FileInputStream fIn = new FileInputStream(f);
            BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
            String aDataRow = "";
            try
            {
                while ((aDataRow = myReader.readLine()) != null)
                {
                    aBuffer.append(aDataRow);
                }
            }
            finally
            {
                // Closing the reader also closes the file stream under it.
                myReader.close();
            }
        }
        catch (FileNotFoundException e)
        {
            Log.e("File IO", "File not found: " + e.toString());
        }
        catch (IOException e)
        {
            Log.e("File IO", "Can not read file: " + e.toString());
        }

        return aBuffer;
    }
}
