/*
 * Copies an asset file or a whole asset folder tree to a path on storage. assetToSD calls itself
 * for each entry of an asset folder, treats a path that lists no children as a file, and streams
 * each file in 1024-byte chunks.
 */
package com.cydadex.web.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCopyToSdcard {
    private Context mContext;
    public AssetsCopyToSdcard(Context mContext) {
        this.mContext = mContext;
    }
    public void assetToSD(String filePath , String savePath){ 
    AssetManager assetManager = mContext.getAssets(); 
    InputStream in = null ; 
    OutputStream out = null ; 
    File file = null ; 

        try { 
            // A file path or a missing path lists no children, so it goes to the file branch.
            String[] files = assetManager.list(filePath); 
            int length = files.length; 
            if (length > 0) { 
                // getDirectory builds folders under the external storage root from the asset path,
                // not from savePath; "web/js" creates <root>/web and then <root>/web/js.
                getDirectory(filePath);
                for (String file_name : files) { 
                    // The child asset path and the child save path are built in step, one level
                    // deeper each time.
                    assetToSD(filePath + "/" + file_name , savePath + "/" + file_name); 
                } 
            }else {
            // The asset is opened first, so a name that is no asset creates no file.
            in = assetManager.open(filePath); 
            file = new File(savePath); 
            // Parent folders of savePath are made before the file is created.
            File parent = file.getParentFile();
            if (parent != null && !parent.exists())
                parent.mkdirs();
            // Any existing file is deleted and recreated, so the copy always starts from an empty
            // file.
            if (file.exists()) 
                file.delete(); 

                file.createNewFile(); 

            out = new FileOutputStream(file); 

            byte[] tmp = new byte[1024]; 
            int i = 0; 
            // Only the i bytes that read returned are written, so a last short chunk, e.g. 300
            // bytes, is not padded to 1024.
            while ((i = in.read(tmp)) != -1) { 
                out.write(tmp, 0, i); 
            } 
            out.flush(); 
            }
        } catch (Exception e) { 
            // Errors are printed and not rethrown, so the caller cannot tell whether the copy
            // succeeded.
            e.printStackTrace(); 
        } finally{
            try {
                if(out!=null)
                    out.close(); 
                if(in!=null)
                    in.close(); 
            } catch (IOException e) {
                e.printStackTrace(); 
            }
        }
    } 
    
    private void getDirectory(String filePath){
        String[] directory = filePath.split("/");
        String filename = Environment.getExternalStorageDirectory().toString();
        for(int i = 0;i<directory.length;i++){
            filename = filename + "/" + directory[i];
            File file = new File(filename);
            if(!file.exists()){
                file.mkdir();
            }
        }
    }

 }
