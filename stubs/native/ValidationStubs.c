/*
 * Stand-in for the native GUI item, library ValidationStubs, that StubDfAdapter drives (see
 * README). For each handle it keeps the values, the value assistance, the mask and the visible and
 * read-only flags it was last sent, prints one line a call on stdout, and hands the values back.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct Strings
{
    int count;
    char **items;
} Strings;

typedef struct Item
{
    jint handle;
    Strings values;
    Strings assistance;
    char *mask;
    jboolean visible;
    jboolean readOnly;
    struct Item *next;
} Item;

static Item *items = NULL;

/* The item of a handle, made empty on its first call. */
static Item *item(jint handle)
{
    Item *it;
    for (it = items; it != NULL; it = it->next)
    {
        if (it->handle == handle)
        {
            return it;
        }
    }
    it = calloc(1, sizeof(Item));
    it->handle = handle;
    it->next = items;
    items = it;
    return it;
}

/* Replaces the strings with those of an IDfList, read with getCount and getString, and prints
   them. */
static void takeList(JNIEnv *env, jobject list, Strings *strings)
{
    int i;
    for (i = 0; i < strings->count; i++)
    {
        free(strings->items[i]);
    }
    free(strings->items);
    strings->count = 0;
    strings->items = NULL;
    if (list != NULL)
    {
        jclass cls = (*env)->GetObjectClass(env, list);
        jmethodID getCount = (*env)->GetMethodID(env, cls, "getCount", "()I");
        jmethodID getString = (*env)->GetMethodID(env, cls, "getString", "(I)Ljava/lang/String;");
        int count = (*env)->CallIntMethod(env, list, getCount);
        strings->items = calloc(count > 0 ? count : 1, sizeof(char *));
        for (i = 0; i < count && !(*env)->ExceptionCheck(env); i++)
        {
            jstring s = (jstring) (*env)->CallObjectMethod(env, list, getString, i);
            const char *chars = (s != NULL ? (*env)->GetStringUTFChars(env, s, NULL) : NULL);
            strings->items[i] = strdup(chars != NULL ? chars : "");
            if (chars != NULL)
            {
                (*env)->ReleaseStringUTFChars(env, s, chars);
            }
            strings->count++;
        }
    }
    printf("[");
    for (i = 0; i < strings->count; i++)
    {
        printf("%s\"%s\"", i > 0 ? ", " : "", strings->items[i]);
    }
    printf("]\n");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_seldevia_djcb_validationstubs_StubDfAdapter_setValueImp(JNIEnv *env, jobject self, jint handle, jobject list)
{
    printf("ValidationStubs: handle %d setValue ", (int) handle);
    takeList(env, list, &item(handle)->values);
}

JNIEXPORT void JNICALL Java_com_seldevia_djcb_validationstubs_StubDfAdapter_setValueAssistanceImp(JNIEnv *env, jobject self, jint handle, jobject list)
{
    printf("ValidationStubs: handle %d setValueAssistance ", (int) handle);
    takeList(env, list, &item(handle)->assistance);
}

JNIEXPORT void JNICALL Java_com_seldevia_djcb_validationstubs_StubDfAdapter_setVisibleImp(JNIEnv *env, jobject self, jint handle, jboolean visible)
{
    item(handle)->visible = visible;
    printf("ValidationStubs: handle %d setVisible %s\n", (int) handle, visible ? "true" : "false");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_seldevia_djcb_validationstubs_StubDfAdapter_setMaskImp(JNIEnv *env, jobject self, jint handle, jstring mask)
{
    Item *it = item(handle);
    const char *chars = (mask != NULL ? (*env)->GetStringUTFChars(env, mask, NULL) : NULL);
    free(it->mask);
    it->mask = strdup(chars != NULL ? chars : "");
    if (chars != NULL)
    {
        (*env)->ReleaseStringUTFChars(env, mask, chars);
    }
    printf("ValidationStubs: handle %d setMask \"%s\"\n", (int) handle, it->mask);
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_seldevia_djcb_validationstubs_StubDfAdapter_setReadOnlyImp(JNIEnv *env, jobject self, jint handle, jboolean readOnly)
{
    item(handle)->readOnly = readOnly;
    printf("ValidationStubs: handle %d setReadOnly %s\n", (int) handle, readOnly ? "true" : "false");
    fflush(stdout);
}

JNIEXPORT jstring JNICALL Java_com_seldevia_djcb_validationstubs_StubDfAdapter_getValueImp(JNIEnv *env, jobject self, jint handle, jint i)
{
    Strings *values = &item(handle)->values;
    const char *value = (i >= 0 && i < values->count ? values->items[i] : NULL);
    printf("ValidationStubs: handle %d getValue %d \"%s\"\n", (int) handle, (int) i, value != NULL ? value : "");
    fflush(stdout);
    return (value != NULL ? (*env)->NewStringUTF(env, value) : NULL);
}

JNIEXPORT jint JNICALL Java_com_seldevia_djcb_validationstubs_StubDfAdapter_getValueCountImp(JNIEnv *env, jobject self, jint handle)
{
    int count = item(handle)->values.count;
    printf("ValidationStubs: handle %d getValueCount %d\n", (int) handle, count);
    fflush(stdout);
    return count;
}
