/*
 * Response type with no fields of its own; its content comes from Entity.
 */
package com.bean

class VideoPlayRecord : Entity()
