/*
 * Locates a FlatBuffers table and its vtable in a ByteBuffer so that field offsets can be looked
 * up.
 */
package rentatia;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Utf8;

public class FlatTable {
   
    public ByteBuffer bb; //存储数据的字节序列化成ByteBuffer
    /**
     * 当前表数据在缓冲区的起始位置
     */
    public int bbPos;
   
    public int vtableStart;//虚表的起始位置
   
    public int vtableLength;//虚表的长度
    public FlatTable() {
        // 初始化共享的默认实例
        Utf8.getDefault();
    }
    public final void init(int i, ByteBuffer byteBuffer) {
        this.bb = byteBuffer;
        if (byteBuffer != null) {
            this.bbPos = i;
            // The int at the table start is a signed distance back to the vtable. A table at 100
            // holding 12 has its vtable at 88.
            int i2 = i - byteBuffer.getInt(i);
            this.vtableStart = i2;
            this.vtableLength = byteBuffer.getShort(i2);
        } else {
            this.bbPos = 0;
            this.vtableStart = 0;
            this.vtableLength = 0;
        }
    }
    public final int fieldOffset(int i) {
        // Offsets at or past the vtable length return 0, meaning the field is absent.
        if (i < this.vtableLength) {
            return this.bb.getShort(this.vtableStart + i);
        }
        return 0;
    }
}
