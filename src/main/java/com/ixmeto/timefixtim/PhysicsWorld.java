package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;

/**
 * Owns the physics world, builds bodies for level pieces and tools, and turns contacts and
 * impulses into health changes on the Block attached to each body.
 */
public class PhysicsWorld implements com.badlogic.gdx.physics.box2d.e
{
	com.badlogic.gdx.physics.box2d.c debugRenderer;
	private GameScreen gameController;
	LevelLayout screen;
	PhysicsLoader levelLoader, toolLoader;
	
	Body groundBody;
	
	MouseJoint mouseJoint;
	com.badlogic.gdx.physics.box2d.joints.i mouseJointDef;
	com.badlogic.gdx.math.i groundPosition;
	public com.badlogic.gdx.math.i groundCenter;
	/**
	 * Holds the contactCount of both Blocks for every started contact. An end removes one
	 * occurrence per Block, so a Block still in other contacts stays listed. 4096 only presizes
	 * the list.
	 */
	ArrayList touchingIds = new ArrayList(4096);
	String groundName;
	public static float boxScale = 10;
	World world;
	public static float pixelsPerMeter = 80f;
	com.badlogic.gdx.math.i scratchVector = new com.badlogic.gdx.math.i();
	com.badlogic.gdx.math.i zeroVector = new com.badlogic.gdx.math.i(0f, 0f);
	
	/**
	 * A drop in speed on one axis counts only when it exceeds 10% of that axis's current speed.
	 */
	float slopThreshold = 0.1f;
	float damageScale = 0.9424f;

	/**
	 * If every impulse of a contact is at or below 2.47, damage is the peak impulse instead of the
	 * drop in speed.
	 */
	private float impulseThreshold=2.47f;
	
	public PhysicsWorld(LevelLayout screen)
	{		
		this.screen = screen;
		world = new World(new com.badlogic.gdx.math.i(0f, -2f), true);
		world.a(this);
		debugRenderer = new com.badlogic.gdx.physics.box2d.c();
		// Must run before the mouse joint setup, because mouseJointDef.b reads groundBody and
		// would store null otherwise.
		createGround();
		
		mouseJointDef = new com.badlogic.gdx.physics.box2d.joints.i();
		mouseJointDef.b = groundBody;
		mouseJointDef.d = true;
		mouseJointDef.f = 4200f;
		mouseJointDef.g = 120f;
		mouseJointDef.h = 0f;
	}
	
	/**
	 * Loads the "ground" shape from the level file onto one static body at the origin. It also
	 * records the shape's origin and image path for drawing.
	 */
	public void createGround()
	{
		levelLoader = new PhysicsLoader(com.badlogic.gdx.h.e.b(screen.getLevelPath()));

		com.badlogic.gdx.physics.box2d.a bodyDef = new com.badlogic.gdx.physics.box2d.a();
		bodyDef.position.a(0, 0);
		bodyDef.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
		
		com.badlogic.gdx.physics.box2d.g fd2 = new com.badlogic.gdx.physics.box2d.g();
		fd2.d=1f;
		fd2.b=0.7f;
		fd2.c=0;
		
		fd2.f.a = EntityType.WALL.categoryBits;
		fd2.f.b = EntityType.WALL.maskBits;
		fd2.f.c = EntityType.WALL.groupIndex;
		
		// The body must exist before its Block is attached and its fixture is added.
		groundBody = world.a(bodyDef);
		
		groundBody.a(new Block(groundBody));
		levelLoader.attachFixture(groundBody, "ground", fd2, boxScale);
		
		groundPosition = levelLoader.getOrigin("ground", boxScale).a();
		
		groundName = levelLoader.getImagePath("ground");
		
		groundCenter = groundBody.a().a().b(groundPosition);
	}
	
	//Create a box body with initial velocities.
	public Body createBody(boolean isStatic, float width, float height, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, float friction, float restitution, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale)
	{
		com.badlogic.gdx.physics.box2d.a bd = new com.badlogic.gdx.physics.box2d.a();
		
		if (isStatic)
		{
			bd.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
		}
		else
		{
			bd.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
		}
		bd.position.a(x, y);
        bd.c=angle;

        PolygonShape ps = new PolygonShape();
        ps.a(width, height);

		com.badlogic.gdx.physics.box2d.g fd = new com.badlogic.gdx.physics.box2d.g();
        fd.a = ps;
        fd.d=density;
        fd.b = friction;
        fd.c=restitution;
        fd.e=isSensor;

        Body aBody = world.a(bd);
        aBody.d(linearDamping);
        aBody.b(angularDamping);
        aBody.c(gravityScale);
        aBody.a(fd);
        aBody.a(owner);
		aBody.a(linearVelocityX, linearVelocityY, true);
		aBody.a(angularVelocity, true);
		
		ps.c();
		
		return aBody;
	}
	
	public Body createCircle(float radius, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, boolean isStatic, short collisionMask, short collisionGroup, short collisionIndex)
	{
		com.badlogic.gdx.physics.box2d.a bd = new com.badlogic.gdx.physics.box2d.a();
		
		if (isStatic)
		{
			bd.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
		}
		else
		{
			bd.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
		}
		bd.position.a(x, y);
        bd.c=angle;

        CircleShape cs = new CircleShape();
        cs.a(radius);

		com.badlogic.gdx.physics.box2d.g fd = new com.badlogic.gdx.physics.box2d.g();
        fd.a = cs;
        fd.b = 0.2f;
        fd.d=density;
        fd.c=0.01f;
        fd.e=isSensor;
        fd.f.a = collisionMask;
        fd.f.b = collisionGroup;
        fd.f.c = collisionIndex;
        
        Body aBody = world.a(bd);
        aBody.d(linearDamping);
        aBody.b(angularDamping);
        aBody.c(gravityScale);
        aBody.a(fd);
        aBody.a(owner);
        
		cs.c();
		
		return aBody;
	}
	
	public Body createTrapezoidBody(float width, float leaning, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, boolean isStatic, short collisionMask, short collisionGroup, short collisionIndex)
	{
		com.badlogic.gdx.physics.box2d.a bd = new com.badlogic.gdx.physics.box2d.a();
		
		if (isStatic)
		{
			bd.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
		}
		else
		{
			bd.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
		}
		bd.position.a(x, y);
        bd.c=angle;
        float[] vertices = new float[8];
        vertices[0]=-2*width*leaning;
        vertices[1]=-1*width;
        vertices[2]=0 * width;
        vertices[3]=1 * width;
        vertices[4]=2*width*leaning;
        vertices[5]=-1*width;
        PolygonShape ps = new PolygonShape();
        ps.a(vertices);

		com.badlogic.gdx.physics.box2d.g fd = new com.badlogic.gdx.physics.box2d.g();
        fd.a = ps;
        fd.b = 0.2f;
        fd.d=density;
        fd.c=0.01f;
        fd.e=isSensor;
        fd.f.a = collisionMask;
        fd.f.b = collisionGroup;
        fd.f.c = collisionIndex;
        
        Body aBody = world.a(bd);
        aBody.d(linearDamping);
        aBody.b(angularDamping);
        aBody.c(gravityScale);
        aBody.a(fd);
        aBody.a(owner);
		aBody.a(linearVelocityX, linearVelocityY);
		aBody.a(angularVelocity);
        
		ps.c();
		
		return aBody;
	}	
	
	/**
	 * Reloads the tool file on every call. type is both the file name under data/toolData/ and the
	 * shape name inside it.
	 */
	public Body createDataBody(String type, float scale, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, boolean isStatic, short collisionMask, short collisionGroup, short collisionIndex)
	{
		com.badlogic.gdx.physics.box2d.a bd = new com.badlogic.gdx.physics.box2d.a();
		
		bd.a = isStatic ? com.badlogic.gdx.physics.box2d.b.StaticBody : com.badlogic.gdx.physics.box2d.b.DynamicBody;
		bd.position.a(x, y);
        bd.c=angle;
        PolygonShape ps = new PolygonShape();
        ps.a(scale);

		com.badlogic.gdx.physics.box2d.g fd = new com.badlogic.gdx.physics.box2d.g();
        fd.a = ps;
        fd.b = 0.2f;
        fd.d=density;
        fd.c=0f;
        fd.e=isSensor;
        fd.f.a = collisionMask;
        fd.f.b = collisionGroup;
        fd.f.c = collisionIndex;
        
        Body aBody = world.a(bd);
        aBody.d(linearDamping);
        aBody.b(angularDamping);
        aBody.c(gravityScale);
        
        toolLoader = new PhysicsLoader(com.badlogic.gdx.h.e.b("data/toolData/"+type));
		toolLoader.attachFixture(aBody, type, fd, scale);
		
        aBody.a(owner);
        
		ps.c();
		
		return aBody;
	}	

	public Body createBox(float width, float height, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, boolean isStatic, short collisionMask, short collisionGroup, short collisionIndex)
	{
		com.badlogic.gdx.physics.box2d.a bd = new com.badlogic.gdx.physics.box2d.a();
		
		if (isStatic)
		{
			bd.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
		}
		else
		{
			bd.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
		}
		bd.position.a(x, y);
        bd.c=angle;
        PolygonShape ps = new PolygonShape();
        ps.a(width, height);

		com.badlogic.gdx.physics.box2d.g fd = new com.badlogic.gdx.physics.box2d.g();
        fd.a = ps;
        fd.b = 0.2f;
        fd.d=density;
        fd.c=0.01f;
        fd.e=isSensor;
        fd.f.a = collisionMask;
        fd.f.b = collisionGroup;
        fd.f.c = collisionIndex;
        
        Body aBody = world.a(bd);
        aBody.d(linearDamping);
        aBody.b(angularDamping);
        aBody.c(gravityScale);
        aBody.a(fd);
        aBody.a(owner);
		aBody.a(linearVelocityX, linearVelocityY);
		aBody.a(angularVelocity);
        
		ps.c();
		
		return aBody;
	}
	
	public Body createCircleBody(float radius, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, float restitution, float friction, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, short collisionMask, short collisionGroup, short collisionIndex)
	{
		com.badlogic.gdx.physics.box2d.a bd = new com.badlogic.gdx.physics.box2d.a();
		
		bd.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
		bd.position.a(x, y);
        bd.c=angle;

        CircleShape ps = new CircleShape();
        ps.a(radius);

		com.badlogic.gdx.physics.box2d.g fd = new com.badlogic.gdx.physics.box2d.g();
        fd.a = ps;
        fd.b = friction;
        fd.d=density;
        fd.c=restitution;
        fd.e=isSensor;
        fd.f.a = collisionMask;
        fd.f.b = collisionGroup;
        fd.f.c = collisionIndex;
        
        Body aBody = world.a(bd);
        aBody.d(linearDamping);
        aBody.b(angularDamping);
        aBody.c(gravityScale);
        aBody.a(fd);
        aBody.a(owner);
		aBody.a(linearVelocityX, linearVelocityY, true);
		aBody.a(angularVelocity, true);
		
		ps.c();
		
		return aBody;
	}
	
	/**
	 * Body 0 is a static box anchor at (x, y). Link i is placed with an offset whose y part is -(i
	 * * 8 * scaleY). For example, scaleY 0.25 gives 2, 4, 6 for links 1 to 3.
	 */
	public Body createChain(ObjectFactory parent, float scaleX, float scaleY, int links, float x, float y, float angularVelocity, float linearVelocityX, float linearVelocityY, float densityOuter, float densityInner, float angle, float linearDamping, boolean isSensor,  Block owner, com.badlogic.gdx.f.a.e c, float density, float angularDamping, float gravityScale, short collisionMask, short collisionGroup, short collisionIndex)
	{
		float angleScaleInner = scaleY*0.5f,jointOffset=0f;
		
		com.badlogic.gdx.math.i chainElementPosition = new com.badlogic.gdx.math.i();
		com.badlogic.gdx.math.i chainAngle = new com.badlogic.gdx.math.i(0, 0);
		
		a_2 bodyList = new a_2();

		Body aBody;
		aBody = createBox(scaleX, scaleY, x, y, 0, 0, 0, 0, linearDamping, isSensor, owner, density, angularDamping, gravityScale, true, collisionMask, collisionGroup, collisionIndex);
		// createBox was given angle 0, so the anchor's angle is applied here.
		aBody.a(aBody.a().d, aBody.a().e, angle);

			
		bodyList.a(aBody);
		
		for(int i=1;i<links+1;i++)
		{
			chainElementPosition.a(aBody.a().d, aBody.a().e);
			chainAngle.a(0,-(i*angleScaleInner*16));
			chainAngle.d(angle);
			chainElementPosition.c(chainAngle);
			
			owner = parent.createEntity(false, isSensor, BlockType.MEDIUM_CHAIN_LINK, chainElementPosition.d, chainElementPosition.e, 0, 0, 0, 0, angle, parent.stage);
			if(i%2==0)
			{
				c.b(owner);
			}
			else
			{
				c.a(c.F().b-1, owner);
			}
			bodyList.a(owner.body);
			
			com.badlogic.gdx.physics.box2d.joints.q djd = 
					new com.badlogic.gdx.physics.box2d.joints.q();
			
			
			// Joint i links body i-1 to body i, so owner.body must be appended before these reads.
			djd.b = (Body) bodyList.a(i-1);
			djd.c = (Body) bodyList.a(i);
			djd.d = false;
			djd.g = 0.2f;
			
			// The offsets are ±2*angleScaleInner, which is ±scaleY.
			djd.e.a(jointOffset,-angleScaleInner*2);
			djd.f.a(jointOffset,angleScaleInner*2);  
			
			world.a(djd);
		}
		// Returns the anchor, not the last link.
		return (Body) bodyList.a(0);
	}

	/**
	 * Links the physics objects to the parent controller of world.
	 * @param GC
	 */
	public void setController(GameScreen GC)
	{
		gameController = GC;
	}

	public void stepWorld()
	{
		// Every call passes the same 0.033, whatever the caller's frame time.
		world.a(0.033f, 8, 3);
	}
	
	/**
	 * Captures collisions
	 */
	@Override
	public void a(Contact contact)
	{
		// Contacts where either fixture's body has no Block are not tracked.
		if(((Block)contact.a().c().g())!=null && ((Block)contact.b().c().g())!=null)
		{
			touchingIds.add(((Block)contact.a().c().g()).contactCount);
			touchingIds.add(((Block)contact.b().c().g()).contactCount);
		}
		// Behaviors and sounds run only while gameController.paused is true. setController must be
		// called before the first contact, or this throws NullPointerException.
		if (gameController.paused)
		{
			Block actorA = (Block) contact.a().c().g();
			Block actorB = (Block) contact.b().c().g();

			if (actorA != null && actorB != null)
			{	
				// Redirect to ActorA
				if (actorA.behaviors != null)
				{
					// Every Connector on either actor receives the pair in the same (A, B) order,
					// so it must work out which side it is on.
					for (Connector accessory: (ArrayList<Connector>) actorA.behaviors)
					{
						accessory.registerContact(actorA, actorB);
					}
				}
	
				// Redirect to ActorB
				if (actorB.behaviors != null)
				{
					for (Connector accessory: (ArrayList<Connector>) actorB.behaviors)
					{
						accessory.registerContact(actorA, actorB);
					}
				}

				actorA.playRandomSound();
				actorB.playRandomSound();
			}
		}
	}

	/**
	 * Entry point for handling impulses, from a contact event.
	 */
	private void handleImpulse(Contact contact, ContactImpulse impulse)
	{
		if (gameController.paused)
		{
			Block actorA = (Block) contact.a().c().g();
			Block actorB = (Block) contact.b().c().g();
			if (actorA != null && actorB != null)
			{
				// Health is read after damage is applied. Only a value below 0, not 0 itself,
				// triggers the break effects.
				computeDamage(actorA, actorB, impulse);
				
				if(actorA.getHealth()<0){
					actorA.setAwake(false);
					
					if(actorA.label!=null)
					gameController.shakeEffects.spawn(actorA.label, actorA.k(), actorA.l(), actorA.scaleFactor);
					
					// Completion needs a highlighted actor to break while hud.elapsedTime is still below
					// levelData.timeLimit.
					if(actorA.highlighted && gameController.paused && gameController.hud.elapsedTime < gameController.levelData.timeLimit)
				    	screen.completed = true;
				}
				if(actorB.getHealth()<0){
					actorB.setAwake(false);
					
					if(actorB.label!=null)
					gameController.shakeEffects.spawn(actorB.label, actorB.k(), actorB.l(), actorB.scaleFactor);
					
					if(actorB.highlighted && gameController.paused && gameController.hud.elapsedTime < gameController.levelData.timeLimit)
				    	screen.completed = true;
				}
			}
		}
	}
	
	/**
	 * Example: impulses {1.0, 2.0} are all at or below 2.47, so damage is 2.0. Otherwise, with
	 * smoothedX 5 and current |vx| 3, the drop is 2, which exceeds 0.3, so damage is 0.9424 * 2 =
	 * 1.8848. Only the first axis that passes is used.
	 */
	private void computeDamage(Block actorA, Block actorB, ContactImpulse impulse)
	{
		//Small impulses use the peak impulse, larger ones use the drop in speed.
		float percentVariance=0,damage=0;
		final float[] impulses = impulse.a();
		
		boolean lowRollingForce=true;

		for (int i = 0; i < impulses.length; i++) 
		{
			if(impulses[i]>impulseThreshold)lowRollingForce=false;
		}
		
		if(lowRollingForce)
		{
			damage=0;
			for (int i = 0; i < impulses.length; i++) 
			{
				damage=Math.max(impulses[i],damage);
			}
		}
		else
		{
			float pVelAX = Math.abs(actorA.body.d().d);
			float pVelAY = Math.abs(actorA.body.d().e);
			float pVelBX = Math.abs(actorB.body.d().d);
			float pVelBY = Math.abs(actorB.body.d().e);
			
			float differenceAX=actorA.smoothedX - pVelAX;
			float differenceAY=actorA.smoothedY - pVelAY;
			float differenceBX=actorB.smoothedX - pVelBX;
			float differenceBY=actorB.smoothedY - pVelBY;
			
			
			if (differenceAX > pVelAX * slopThreshold)
			{
				damage = damageScale * differenceAX;
			}
			else if (differenceAY > slopThreshold * pVelAY)
			{
				damage = damageScale * differenceAY ;
			}
			else if (differenceBX > slopThreshold * pVelBX)
			{
				damage = damageScale * differenceBX;
			}
			else if (differenceBY > slopThreshold * pVelBY)
			{
				damage = damageScale * differenceBY;
			}
			else
			{
				damage = 0;
			}
		}

		
		Body aBody, bBody;
		aBody = actorA.body;
		bBody = actorB.body;

		float aD=0, bD=0;
		// Any actor that is not sleeping is reset to full health on every impulse, so damage only
		// builds up on sleeping actors.
		if(!actorA.sleeping)actorA.setHealth(actorA.getMaxHealth());
		if(!actorB.sleeping)actorB.setHealth(actorB.getMaxHealth());
		
		// Damage at or below 0.006 is ignored. percentVariance is always 1.
		if(damage>0.006f)
		{
			percentVariance=1f;
			aD=actorA.density*damage*percentVariance;
			bD=actorB.density*damage*percentVariance;
		}
		else
		{
			aD=0;
		}
		
		float bDensity,aDensity;
		// Both actors take the combined loss, scaled by their own gravityScale. Example: densities
		// 2 and 3 with damage 1 give aD 2 and bD 3. With gravityScale 1 that is a loss of 5,
		// truncated by the int cast below.
		aDensity=actorA.gravityScale*aD + actorA.gravityScale*bD;
		bDensity=aD*actorB.gravityScale + bD*actorB.gravityScale;

		// When either density is 0, only the density >= 10000 rule applies, and only to the
		// zero-density side.
		if(actorA.density!=0 && actorB.density!=0)
		{
			// Grounded actors never lose health here.
			if(!actorA.grounded)
			{
		        if(actorA.locked && actorB.hovering){actorA.setHealth(-1);}
		        
		        // Density 10000 or more breaks the other actor outright, whatever the impulse.
		        if(actorB.density>=10000)
		        {
		        	actorA.setHealth(-1);
		        }
		        else
		        {
		        	actorA.setHealth((actorA.getHealth()-(int)aDensity));	
				}
			}

			if(!actorB.grounded)
			{
		        if(actorB.locked && actorA.hovering){actorB.setHealth(-1);}
	        
		        if(actorA.density>=10000)
		        {
		        	actorB.setHealth(-1);
		        }
		        else
		        {
					actorB.setHealth((actorB.getHealth()-(int)bDensity));
		        }
			}
		}
        else
        {
			if(actorA.density==0 && actorB.density>=10000)
			{
				if(!actorA.grounded)
				{
					actorA.setHealth(-1);
				}
			}
			else if(actorB.density==0 && actorA.density>=10000)
			{
				if(!actorB.grounded){
					actorB.setHealth(-1);
				}
			}
        }
	}

	@Override
	public void b(Contact contact)
	{
		if(((Block)contact.a().c().g())!=null && ((Block)contact.b().c().g())!=null)
		{
			touchingIds.remove( (Object) (((Block)contact.a().c().g()).contactCount));
			touchingIds.remove( (Object) (((Block)contact.b().c().g()).contactCount));
		}
	}

	@Override
	public void a(Contact contact, com.badlogic.gdx.physics.box2d.k manifold)
	{
	
	}

	@Override
	public void a(Contact contact, ContactImpulse impulse)
	{
		handleImpulse(contact, impulse);
	}
}
