/*
 * Sends an image or a prebuilt file to a BLE device as a run of numbered packets, all through one
 * shared singleton. start() or startMap() reset the packet cursor and build the bytes to send.
 * prepare() reads the device's MTU support, then loads a bin file, reads a raw file in 228-byte
 * chunks, or scales a bitmap and converts it to RGB_565 bytes, doing the slow work on a new
 * thread. Each later call to next() or nextMap() sends one packet through loadData() and advances
 * transportIndex. After the last packet it writes a closing frame, clears the busy flag and calls
 * onFinish; stop() clears the flag and the bean to abandon a run.
 */
package com.draletix.tech.app.bleMoudle.imagetrans;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.primitives.Bytes;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

public class DevImageUtils {
    /**
     * Created eagerly, so every caller shares the same cursor, buffers and busy flag.
     */
    private static final DevImageUtils instance = new DevImageUtils();
    private DialImageBean dialImageBean = null;
    /**
     * Number of packets in the current run, taken from the bean or computed in startUpload; next()
     * finishes once transportIndex reaches it.
     */
    private int totalBytePckCount;
    /**
     * Index of the next packet to send; reset to 0 by start(), startMap() and each prepare branch
     * that sends the first packet itself.
     */
    private int transportIndex = 0;
    /**
     * Guards against a second start while a run is active, and makes next()/nextMap() do nothing
     * once cleared by stop() or by finishing.
     */
    private boolean isTransportIng = false;
    /**
     * Bytes being split into packets: the bin file, the converted pixel data, or the flattened raw
     * file chunks, depending on the path taken.
     */
    private byte[] imageByteArray = null;
    /**
     * Chooses the larger frames (235 or 236 bytes) and the MTU command bytes over the 20-byte
     * frames.
     */
    private boolean isSupportMtu = false;
    private ReceiveImageDataCallback receiveImageDataCallback = null;
    /**
     * Reused by startUpload to flatten the chunk list; cleared at the start of each use.
     */
    private final List<Byte> flatBytes = new ArrayList<>();
    /**
     * Backing list returned by readFileByRandomAccess, cleared on each call, so a second read
     * replaces the earlier result in place.
     */
    private final List<byte[]> fileChunks = new ArrayList<>();
    public static boolean isBeginTransport = false;
    public static final int maxMTU = 238;

    private DevImageUtils() {

    }

    public static DevImageUtils getInstance() {
        return instance;
    }

    /**
     * 设置需要传递的图片对象
     * @param dialImageBean this is Param.
     */
    public void setDialImageBean(DialImageBean dialImageBean) {
        this.dialImageBean = dialImageBean;
    }

    /**
     * 检查当前是否在传图片
     * @return boolean
     */
    public boolean isTransportIng() {
        return isTransportIng;
    }

    /**
     * Synchronized, and re-entered from the decode worker after a bitmap has been loaded, so that
     * call takes the lock again on its own thread.
     */
    private synchronized void prepare() {
        // The MTU flag is refreshed on every prepare, so a device that has no function info keeps
        // whatever value the last run left.
        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (devFunctionInfoBean != null) {
            isSupportMtu = devFunctionInfoBean.isSupportMTUChange();
        }
        NpLog.logAndSave(isSupportMtu + "");
        if (dialImageBean == null) {
            NpLog.log("当前没有传输图片对象，dialImageBean=null");
            return;
        }
        // A missing colour setting falls back to RGB_565, matching the bean's own default.
        if (dialImageBean.getColorCfg() == null) {
            dialImageBean.setColorCfg(ColorCfg.RGB_565);
        }

        // The bin file is read synchronously here on the caller's thread, unlike the bitmap paths.
        if (dialImageBean.getColorCfg() == ColorCfg.BIN_FILE) {//传输的是编码之后的数据，要以bin文件的传输
            dialImageBean.calculationData();
            totalBytePckCount = dialImageBean.getTotalBytePckCount();
            imageByteArray = dialImageBean.getBinFile();
            transportIndex = 0;
            // In MTU mode no data packet is sent here: it resets isBeginTransport and writes an
            // empty frame, and the first packet goes out on a later next() call; without MTU the
            // first packet is sent at once.
            if (isSupportMtu) {
                NpLog.logAndSave("单包有效数据的长度 = 232");
                isBeginTransport = false;
                NpBleManager.getInstance().writeData(new byte[]{});
            } else {
                next();
            }
        } else if (dialImageBean.getBitmap() == null) {
            if (TextUtils.isEmpty(dialImageBean.getImagePath())) {
                NpLog.log("没有指定bitmap，或者图片路径！");
                return;
            }
            File file = new File(dialImageBean.getImagePath());
            if (!file.exists()) {
                NpLog.log("指定的图片不存在");
                return;
            }

            // stop() clears the field from another thread, so the worker keeps the bean it began with
            DialImageBean bean = dialImageBean;
            new Thread(() -> {
                // Type 1 sends the file's raw bytes unchanged through startUpload; other types
                // decode the file into a bitmap and call prepare() again, which now takes the
                // bitmap branch.
                if (bean.getType() == 1) {
                    bytes = readFileByRandomAccess(bean.getImagePath());
                    startUpload();
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(bean.getImagePath());
                    bean.setBitmap(bitmap);
                    prepare();
                }
            }).start();
        } else {
            // Resizing and conversion run on a worker; the bean is captured so the work finishes
            // even if the field is cleared, and the check below drops the run if stop() ran
            // meanwhile.
            DialImageBean bean = dialImageBean;
            new Thread(() -> {
                Bitmap bitmap = resizeBitmap(bean.getBitmap(), bean.getImageWidth(), bean.getImageHeight());
                bitmap2RGB(bitmap, bean.getImageWidth(), bean.getImageHeight(), bean.getColorCfg());
                if (dialImageBean == null) {
                    return;
                }
                bean.calculationData();
                totalBytePckCount = bean.getTotalBytePckCount();

                // transportIndex is not reset in the MTU branch here; start() has already set it
                // to 0 before prepare().
                if (isSupportMtu) {
                    NpLog.logAndSave("单包有效数据的长度 = 232");
                    isBeginTransport = false;
                    NpBleManager.getInstance().writeData(new byte[]{});
                } else {
                    transportIndex = 0;
                    next();
                }
            }).start();
        }
    }

    /**
     * 开始传递
     */
    public void start() {
        if (isTransportIng) {
            NpLog.logAndSave("当前正在传输图片的嘛");
            return;
        }
        isTransportIng = true;
        transportIndex = 0;
        prepare();
    }

    /**
     * Converts the bean's bitmap synchronously on the caller's thread without resizing, so the
     * bean's bitmap must be non-null and already the bean's width by height; packets are then sent
     * with nextMap, which marks them with the map command byte.
     */
    public void startMap() {
        if (isTransportIng) {
            NpLog.logAndSave("当前正在传输图片的嘛");
        } else {
            isTransportIng = true;
            transportIndex = 0;
            bitmap2RGB(dialImageBean.getBitmap(), dialImageBean.getImageWidth(), dialImageBean.getImageHeight(), dialImageBean.getColorCfg());
            dialImageBean.calculationData();
            totalBytePckCount = dialImageBean.getTotalBytePckCount();
            DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
            if (devFunctionInfoBean != null) {
                isSupportMtu = devFunctionInfoBean.isSupportMTUChange();
            }
            NpLog.logAndSave(isSupportMtu + "");
            nextMap();
        }
    }

    /**
     * 异常中止传输
     */
    public synchronized void stop() {
        // Clearing the bean makes the background workers stop at their null checks; any further
        // next() call only logs.
        isTransportIng = false;
        dialImageBean = null;
    }

    /**
     * Each call sends exactly one packet, so the caller must call it once per packet until
     * onFinish fires.
     */
    public synchronized void next() {
        if (isTransportIng) {
            if (transportIndex < totalBytePckCount) {
                loadData(transportIndex,false);
                transportIndex = transportIndex + 1;
            } else {
                // All packets are sent: write the closing frame, clear the busy flag and report
                // completion.
                NpLog.logAndSave("");
                //等待设备返回传输成功
                if (dialImageBean.getColorCfg() == ColorCfg.BIN_FILE) {
                    NpLog.logAndSave("传输的是二进制文件");
                    //结束传输
                    int f3 = (int) ((dialImageBean.getTotalByte() & 0xFF000000L) >> 24);
                    int f2 = (int) ((dialImageBean.getTotalByte() & 0x00FF0000) >> 16);
                    int f1 = (int) ((dialImageBean.getTotalByte() & 0x0000FF00) >> 8);
                    int f0 = (int) ((dialImageBean.getTotalByte() & 0x000000FF));
                    if (isSupportMtu) {
                        // Closing frame: the opcode, 0xFF in all three index bytes, then the file
                        // length big-endian; only the opcode differs between MTU and non-MTU.
                        NpBleManager.getInstance().writeData(new byte[]{(byte) 0x39, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) f3, (byte) f2, (byte) f1, (byte) f0});
                    } else {
                        NpBleManager.getInstance().writeData(new byte[]{(byte) 0x58, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) f3, (byte) f2, (byte) f1, (byte) f0});
                    }
                } else {
                    if (isSupportMtu) {
                        if (dialImageBean.getType() == 1) {
                            NpBleManager.getInstance().writeData(new byte[]{});
                            imageByteArray = null;
                        } else {
                            NpBleManager.getInstance().writeData(new byte[]{});
                        }
                    } else {
                        NpBleManager.getInstance().writeData(new byte[]{});
                    }
                }
                isTransportIng = false;
                if (receiveImageDataCallback != null) {
                    receiveImageDataCallback.onFinish();
                }
            }
        } else {
            NpLog.logAndSave("不在传输里面");
        }
    }
    /**
     * Same flow as next(), but packets carry the map command byte and the closing frame is always
     * an empty write, with no length frame.
     */
    public synchronized void nextMap() {
        if (isTransportIng) {
            NpLog.logAndSave(transportIndex+"///"+totalBytePckCount);
            if (transportIndex < totalBytePckCount) {
                loadData(transportIndex,true);
                transportIndex = transportIndex + 1;
            } else {
                NpLog.logAndSave("");
                //等待设备返回传输成功
                if (isSupportMtu) {
                    NpBleManager.getInstance().writeData(new byte[]{});
                } else {
                    NpBleManager.getInstance().writeData(new byte[]{});
                }
                isTransportIng = false;
                if (receiveImageDataCallback != null) {
                    receiveImageDataCallback.onFinish();
                }
            }
        } else {
            NpLog.logAndSave("不在传输里面");
        }
    }

    /**
     * 加载出当前索引的数据，并发送出去
     * @param pckIndex
     */
    private void loadData(int pckIndex,boolean isMap) {
        // The packet buffer is always full length; the last packet is zero-padded past the real
        // data.
        byte[] imgBytes = new byte[dialImageBean.getSinglePckDataLen()];//存放真实数据
        // Copies only what is left. Example: 1000 bytes with 228 per packet, index 4 starts at
        // 912, so 88 bytes are copied and 140 stay zero.
        int arrayCopyLen = Math.min(imageByteArray.length - (dialImageBean.getSinglePckDataLen() * pckIndex), imgBytes.length);
        System.arraycopy(imageByteArray, pckIndex * dialImageBean.getSinglePckDataLen(), imgBytes, 0, arrayCopyLen);
        if (receiveImageDataCallback != null) {
            // Reports the fraction sent before this packet, so it runs from 0 up to (n-1)/n;
            // completion comes only through onFinish.
            receiveImageDataCallback.onProgress(pckIndex / (totalBytePckCount * 1.0f));
        }
        LogUtil.e("" + pckIndex + "///" + dialImageBean.getSinglePckDataLen() + "/arrayCopyLen=>" + arrayCopyLen + "///totalBytePckCount=>" + totalBytePckCount + ",imageByteArray=>" + imageByteArray.length);
        // The 20-byte frame is used unless a branch swaps in a larger one; imgBytes is copied
        // whole, so singlePckDataLen plus the header length must fit in the chosen frame, or
        // arraycopy throws.
        byte[] sendDataAll = new byte[20];
        if (dialImageBean.getColorCfg() == ColorCfg.BIN_FILE) {
            if (isSupportMtu) {
                sendDataAll = new byte[236];
                sendDataAll[0] = 0x39;
            } else {
                sendDataAll[0] = 0x58;
            }
            // Bin packets carry a 24-bit big-endian index in bytes 1 to 3, ahead of the data at
            // offset 4.
            sendDataAll[1] = (byte) ((pckIndex & 0xFF0000) >> 16);
            sendDataAll[2] = (byte) ((pckIndex & 0xFF00) >> 8);
            sendDataAll[3] = (byte) (pckIndex & 0xFF);
            System.arraycopy(imgBytes, 0, sendDataAll, 4, imgBytes.length);
        } else {
            if (dialImageBean.getType() == 1) {
                // Type 1 raw-file packets use the same fixed two leading bytes as the start packet
                // in startUpload, then a 16-bit index.
                sendDataAll = new byte[236];
                sendDataAll[0] = 0x32;
                sendDataAll[1] = 27;
                sendDataAll[2] = (byte) ((pckIndex & 0xFF00) >> 8);
                sendDataAll[3] = (byte) (pckIndex & 0xFF);
                System.arraycopy(imgBytes, 0, sendDataAll, 4, imgBytes.length);
            } else {
                if (isSupportMtu) {
                    sendDataAll = new byte[235];
                    if (isMap) {
                        sendDataAll[0] = 0x3c;
                    } else {
                        sendDataAll[0] = 0x38;
                    }
                } else {
                    sendDataAll[0] = 0x68;
                }
                // Pixel packets have a 3-byte header, so only the low 16 bits of the index are
                // sent and indexes above 65535 repeat.
                sendDataAll[1] = (byte) ((pckIndex & 0xFF00) >> 8);//发送序号高八位
                sendDataAll[2] = (byte) (pckIndex & 0xFF);//发送序号低八位
                System.arraycopy(imgBytes, 0, sendDataAll, 3, imgBytes.length);
            }
        }
        NpBleManager.getInstance().writeData(sendDataAll);
    }


    /**
     * resizeBitmap
     * 缩放图片大小
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return bitmap
     */
    private static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap != null) {
            int oldWidth = bitmap.getWidth();
            int oldHeight = bitmap.getHeight();
            Matrix newMatrix = new Matrix();//创建矩阵对象
            // Width and height are scaled separately, so the aspect ratio is not kept. Example:
            // 480x360 to 240x240 gives scaleX 0.5 and scaleY about 0.667.
            float scaleX = (float) newWidth / oldWidth;//计算水平缩放比例
            float scaleY = (float) newHeight / oldHeight;//计算竖直缩放比例
            newMatrix.postScale(scaleX, scaleY);//设置缩放比例
            // The filter flag asks for smoothed sampling instead of picking the nearest pixel.
            return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, newMatrix, true);//建立新的bitmap，其内容是对原bitmap的缩放后的图
        }
        // A null bitmap gives null.
        return null;
    }

    /**
     * bitmap2RGB
     * bitmap转换为RGB数据
     * @param bitmap
     * @param width
     * @param height
     * @param cfg
     */
    private void bitmap2RGB(Bitmap bitmap, int width, int height, ColorCfg cfg) {
        // Pixels are read row-major with the source's own width as stride, while the new bitmap
        // uses width and height, so the source should already be that size.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap.Config config;
        switch (cfg) {
            case RGB_565:
            // Every ColorCfg value, ARGB_8888 included, lands on RGB_565, so the output is always
            // 2 bytes per pixel.
            default:
                config = Bitmap.Config.RGB_565;
                break;
        }
        Bitmap bitmapNew = Bitmap.createBitmap(pixels, width, height, config);
        // 分配了byte存储空间
        // Calculate the size of the bitmap
        int size = bitmapNew.getByteCount();
        NpLog.log("debug===分配的数据长度是:" + size);
        ByteBuffer buffer = ByteBuffer.allocate(size);

        // Move the byte data to the buffer
        bitmapNew.copyPixelsToBuffer(buffer);
        imageByteArray = buffer.array();

        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        // For devices that want the image sent column by column, the 2-byte pixels are reordered.
        // Example: width 3, height 2 gives pixels (0,0),(0,1),(1,0),(1,1),(2,0),(2,1).
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportImageUprightTransport()) {
            // 按列重排像素数据（每像素2字节）
            byte[] afterRotateImgBytes = new byte[imageByteArray.length];
            int writrIndex = 0;
            // i steps two bytes, one pixel, per column; j steps one row of width*2 bytes.
            for (int i = 0; i < width * 2; i += 2) {
                for (int j = 0; j < height; j++) {
                    afterRotateImgBytes[writrIndex++] = imageByteArray[i + (j * width * 2)];
                    afterRotateImgBytes[writrIndex++] = imageByteArray[(i + 1) + (j * width * 2)];
                }
            }
            imageByteArray = afterRotateImgBytes;//直接更换数据
        }
    }

    public void setReceiveImageDataCallback(ReceiveImageDataCallback receiveImageDataCallback) {
        this.receiveImageDataCallback = receiveImageDataCallback;
    }

    /**
     * Chunk list from readFileByRandomAccess; prepare sets it before startUpload, which flattens
     * it.
     */
    private List<byte[]> bytes;

    /**
     * Used by the type-1 path: packs the chunks into one array, works out the packet count and
     * either writes the start packet (MTU) or sends the first data packet at once.
     */
    public void startUpload() {
        new Thread(() -> {
            // Read once on the worker; a null bean means stop() ran, so nothing is sent.
            DialImageBean bean = dialImageBean;
            if (bean == null) {
                return;
            }
            flatBytes.clear();
            for (byte[] aByte : bytes) {
                for (byte b : aByte) {
                    flatBytes.add(b);
                }
            }
            imageByteArray = Bytes.toArray(flatBytes);
            // Rounds the packet count up. Example: 1000 bytes with 232 per packet gives 4 with a
            // remainder of 72, so 5 packets.
            if (imageByteArray.length % bean.getSinglePckDataLen() == 0) {
                totalBytePckCount = imageByteArray.length / bean.getSinglePckDataLen();
            } else {
                totalBytePckCount = imageByteArray.length / bean.getSinglePckDataLen() + 1;
            }

            if (isSupportMtu) {
                NpLog.logAndSave("单包有效数据的长度 = 232");
                isBeginTransport = false;
                // Start packet: six fixed bytes, then the total byte length as four big-endian
                // bytes.
                byte[] startPacket = new byte[]{(byte) 0x32, (byte) 0x1B, (byte) 0xFF, (byte) 0xFE, (byte) 0x00,
                        (byte) 0xE8,
                        (byte) (imageByteArray.length >> 24 & 0xff),
                        (byte) (imageByteArray.length >> 16 & 0xff),
                        (byte) (imageByteArray.length >> 8 & 0xff),
                        (byte) (imageByteArray.length & 0xff),
                };
                NpBleManager.getInstance().writeData(startPacket);
            } else {
                transportIndex = 0;
                next();
            }
        }).start();
    }

    /**
     * Reads the whole file in 228-byte chunks; the last chunk is trimmed to what was read.
     * Example: a 500-byte file gives chunks of 228, 228 and 44.
     */
    public List<byte[]> readFileByRandomAccess(String fileName) {
        RandomAccessFile randomFile = null;
        fileChunks.clear();
        try {
            System.out.println("随机读取一段文件内容：");
            // 打开一个随机访问文件流
            randomFile = new RandomAccessFile(fileName, "r");
            // 将读写指针移到文件开头
            randomFile.seek(0);
            byte[] bytes = new byte[228];
            int read = 0;
            // The loop stops when read returns -1 at end of file; copyOf keeps each stored chunk
            // separate from the read buffer.
            while ((read != -1)) {
                read = randomFile.read(bytes);
                if (read > 0) {
                    fileChunks.add(Arrays.copyOf(bytes, read));
                }
                bytes = new byte[228];
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                }
            }
        }
        return fileChunks;
    }


}
