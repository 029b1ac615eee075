/*
 * Reads and writes line-based and raw byte files through UriFile and FileStreams, with
 * readDecodedLines and writeEncodedLines passing each line through CryptoUtils using an identifier
 * taken from SdkUtils2. All methods swallow exceptions and report failure through the return value
 * instead: an empty list, null, false or -1. Both line readers stop at the first blank line, so a
 * file written with an empty entry reads back only the lines before it.
 */
package clear.sdk;

import zenletra.sdk.ReflectInvoker;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class FileUtils2
{
    /**
     * Missing file or any failure yields an empty list; otherwise every line is decrypted with the
     * identifier for this context, so it must match the one used by writeEncodedLines.
     */
    public static List<String> readDecodedLines(String fileName, Context context)
    {
        List<String> resList = new ArrayList<>();
        
        File file = new UriFile(fileName);
        if (file.exists())
        {
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader(FileStreams.openReader(file), 1024);
                String line;
                // TextUtils.isEmpty is true both for null at end of stream and for an empty line,
                // so reading ends at whichever comes first.
                while (!TextUtils.isEmpty(line = reader.readLine()))
                {
                    resList.add(line);
                }
                
                String identifier = SdkUtils2.getIdentifier(context);
                List<String> decoList = new ArrayList<>();
                for (String encodeStr : resList)
                {
                    decoList.add(CryptoUtils.decryptNative(encodeStr, identifier));
                }
                return decoList;
            }
            catch (Exception e)
            {
                // Clearing keeps undecrypted text from being returned when decryption fails
                // partway through the list.
                resList.clear();
            }
            finally
            {
                try
                {
                    reader.close();
                }
                catch (Exception e)
                {}
            }
        }
        
        return resList;
    }
    
    /**
     * Each entry is written followed by a newline, so an empty entry in the list ends the file as
     * far as readLines is concerned.
     */
    public static void writeLines(String fileName, List<String> lineList)
    {
        BufferedWriter writer = null;
        try
        {
            writer = new BufferedWriter(new OutputStreamWriter(FileStreams.openOutputStream(fileName)));
            for (String line : lineList)
            {
                writer.write(line + "\n");
            }
            writer.flush();
        }
        catch (Exception e)
        {}
        finally
        {
            try
            {
                writer.close();
            }
            catch (Exception e)
            {}
        }
    }
    
    /**
     * Non-null data is written through FileStreams, appending or not as the caller asks; null data
     * deletes and recreates the file, leaving it empty. Returns false for a null name or any
     * exception.
     */
    public static boolean writeBytes(String fileName, byte[] data, boolean append)
    {
        boolean success = false;
        if (fileName == null)
        { return false; }
        
        FileOutputStream stream = null;
        try
        {
            if (data != null)
            {
                stream = FileStreams.openOutputStream(fileName, append);
                stream.write(data, 0, data.length);
                stream.flush();
            }
            else
            {
                File file = new UriFile(fileName);
                file.delete();
                file.createNewFile();
            }
            success = true;
        }
        catch (Exception e)
        {}
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (Exception e)
                {}
            }
        }
        return success;
    }
    
    public static String getFileName(String fileName)
    {
        // Takes everything after the last separator, e.g. "dir/sub/a.txt" gives "a.txt"; with no
        // separator lastIndexOf returns -1, so the index becomes 0 and the whole name is returned.
        return (TextUtils.isEmpty(fileName) ? "" : fileName.substring(fileName.lastIndexOf(File.separator) + 1));
    }
    
    public static int callReflectiveInt(String path, int first, int second, int third)
    {
        // Calls a static method, found by name at run time, that takes a String and three ints.
        Object resObj = ReflectInvoker.invokeStatic(StringDecoder.decode(""), StringDecoder.decode(""), new Class<?>[]
                                             {String.class, int.class, int.class, int.class}, new Object[]
                                             {path, first, second,
                                              third});
        // Any result that is not an Integer, null included, is reported as -1.
        return ((resObj != null && resObj instanceof Integer) ? ((Integer) resObj).intValue() : -1);
    }
    
    /**
     * Same stop rule as readDecodedLines, without decryption; on an exception the lines read so
     * far are still returned.
     */
    public static List<String> readLines(String fileName)
    {
        List<String> resList = new ArrayList<>();
        File file = new UriFile(fileName);
        if (file.exists())
        {
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader(FileStreams.openReader(file), 1024);
                String line;
                while (!TextUtils.isEmpty(line = reader.readLine()))
                {
                    resList.add(line);
                }
            }
            catch (Exception e)
            {}
            finally
            {
                try
                {
                    reader.close();
                }
                catch (Exception e)
                {}
            }
        }
        
        return resList;
    }
    
    public static void appendLines(Context context, List<String> lineList, String fileName)
    {
        // A null or empty list returns before the file is opened, so no empty file is created.
        if ((lineList == null) || (lineList.size() == 0))
        { return; }
        
        BufferedWriter writer = null;
        try
        {
            // The FileWriter's true flag appends to a file inside the app's private files
            // directory rather than overwriting it.
            writer =
                new BufferedWriter(
                    new FileWriter(new UriFile(context.getFilesDir().getAbsolutePath(), fileName), true));
            for (String line : lineList)
            {
                writer.write(line + "\n");
            }
            writer.flush();
        }
        catch (Exception e)
        {}
        finally
        {
            try
            {
                writer.close();
            }
            catch (Exception e)
            {}
        }
    }
    
    public static void writeEncodedLines(String fileName, List<String> lineList, Context context)
    {
        BufferedWriter writer = null;
        try
        {
            // Every line is encrypted before the output stream is opened, so an encryption failure
            // skips writing entirely.
            String identifier = SdkUtils2.getIdentifier(context);
            List<String> decoList = new ArrayList<>();
            for (String line : lineList)
            {
                decoList.add(CryptoUtils.encryptNative(line, identifier));
            }
            writer = new BufferedWriter(new OutputStreamWriter(FileStreams.openOutputStream(fileName)));
            for (String decoLine : decoList)
            {
                writer.write(decoLine + "\n");
            }
            writer.flush();
        }
        catch (Exception e)
        {}
        finally
        {
            try
            {
                writer.close();
            }
            catch (Exception e)
            {}
        }
    }
    
    /**
     * Sizes the array from the channel's length and fills it with one read; returns null when
     * opening or sizing fails.
     */
    public static byte[] readBytes(File file)
    {
        FileInputStream stream = null;
        FileChannel channel = null;
        byte[] resData = null;
        try
        {
            stream = FileStreams.openInputStream(file);
            channel = stream.getChannel();
            
            resData = new byte[(int) channel.size()];
            channel.read(ByteBuffer.wrap(resData));
        }
        catch (Throwable e)
        {}
        finally
        {
            // The channel is closed before the stream it came from, each in its own guarded block.
            if (channel != null)
            {
                try
                {
                    channel.close();
                }
                catch (Throwable e)
                {}
            }
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (Throwable e)
                {}
            }
        }
        return resData;
    }
}
